package app.colorpicker;

import android.text.TextUtils;

public final class FontStyle {
    public static final String[] presetColors = {
        "#FFF44336", "#FFE91E63", "#FF9C27B0", "#FF673AB7", "#FF25AA7C", "#FF118660", "#FF4CAF50",
        "#FF0BE197", "#FF2196F3", "#FF03A9F4", "#FFFFC107", "#FFFF9800", "#FFFF99FF", "#FF795548", "#FF9E9E9E"
    };
    public int textSize = 16;
    /**
     * "###" means no font family or path is set; hasFontFamily and hasTypeface test for it.
     */
    public String fontFamily = "###";
    public String fontPath = "###";
    public boolean underline = false;
    public boolean italic = false;
    public boolean bold = false;

    /**
     * Reads bold;italic;underline;size;family;path, the format serialize writes. Null or empty
     * input gives the defaults. Fields are set in order, so bad input keeps what was parsed before
     * the failure: "true;false" sets bold and italic and leaves the rest at their defaults.
     */
    public static FontStyle parse(String str) {
        FontStyle fontStyle = new FontStyle();
        if (TextUtils.isEmpty(str)) {
            return fontStyle;
        }
        String[] split = str.split(";");
        try {
            fontStyle.bold = "true".equals(split[0]);
            fontStyle.italic = "true".equals(split[1]);
            fontStyle.underline = "true".equals(split[2]);
            fontStyle.textSize = Integer.parseInt(split[3]);
            fontStyle.fontFamily = split[4];
            fontStyle.fontPath = split[5];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fontStyle;
    }

    public final boolean hasTypeface() {
        return !"###".equals(fontPath);
    }

    /**
     * 16 is the default size, so any other size counts as styled.
     */
    public final boolean isStyled() {
        return underline || italic || bold || textSize != 16 || hasFontFamily() || hasTypeface();
    }

    public final boolean hasFontFamily() {
        return !"###".equals(fontFamily);
    }

    /**
     * Values must not contain ';', because parse splits on it.
     */
    public final String serialize() {
        return (bold ? "true" : "false") + ";" +
               (italic ? "true" : "false") + ";" +
               (underline ? "true" : "false") + ";" +
               textSize + ";" +
               fontFamily + ";" +
               fontPath;
    }

    @Override
    public final String toString() {
        return "FontStyle{" + serialize() + '}';
    }
}
