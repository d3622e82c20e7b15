package E6;

/** A flow; h collects it into a collector and returns the unit value or the suspend marker. */
public interface Flow {
    Object h(e collector, n6.c_2 continuation);
}
