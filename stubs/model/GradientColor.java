// Stand-in for Lottie's GradientColor, renamed into this package: stop positions and colours.
package model;

public class GradientColor {
    public final float[] positions;
    public final int[] colors;

    public GradientColor(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }

    public GradientColor withPositions(float[] newPositions) {
        int[] newColors = new int[newPositions.length];
        for (int i = 0; i < newPositions.length; i++) {
            newColors[i] = colorAt(newPositions[i]);
        }
        return new GradientColor(newPositions, newColors);
    }

    /**
     * Takes one stop's colour without blending, whereas Lottie interpolates between neighbouring
     * stops.
     */
    private int colorAt(float position) {
        if (colors.length == 0) return 0;
        int index = 0;
        while (index < positions.length - 1 && positions[index] < position) index++;
        return colors[Math.min(index, colors.length - 1)];
    }
}
