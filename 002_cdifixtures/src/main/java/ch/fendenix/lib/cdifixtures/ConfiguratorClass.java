package ch.fendenix.lib.cdifixtures;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation define which configuration class that should be used for
 * initialising the properties of the object that will be injected.
 * 
 * The configurator of the given class will be created using new() and can
 * not contain any injections. This will also affect the life-cycle of the
 * configuratator. It lives only during the bean configuration and will
 * not be preserved.
 * 
 * Therefore, the configurator should not hold any state, because state
 * will not be preserved!
 * 
 * This annotation can be applied to an parameter or the proerty that
 * is annotated with the #ch.fendenix.lib.cdifixtures.Fixture annotation.
 * 
 * @see Fixture
 * @see Configuration
 * @see Configurator 
 *
 */
@Target({ ElementType.PARAMETER, ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ConfiguratorClass {
	// Only Configurator subtypes compile here, but the wildcard means the compiler does not check
	// that the configured type matches the type of the annotated fixture.
	Class<? extends Configurator<?>> value();
}
