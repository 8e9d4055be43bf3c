package modules;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Describes one module: its name, the processes it runs in ("package" for the main process,
 * ":x" for a process ending in ":x"; none means every process) and the modules it needs first.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ModuleAnnotation {
    String name() default "";

    String[] process() default {};

    Class[] dependent() default {};
}
