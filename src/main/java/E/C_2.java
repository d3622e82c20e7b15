package E;

/** Camera config option keys: a, the use-case config factory. */
public interface C_2 {
    Object a = "useCaseConfigFactory";
}
