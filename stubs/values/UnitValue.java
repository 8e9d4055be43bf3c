// Stands in for kotlin.Unit (Kotlin runtime), renamed: the one "no value" result.
package values;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
