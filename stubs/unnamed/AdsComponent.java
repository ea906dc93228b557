// Stand-in for the Google ads SDK's marker annotation, which no registry serves here.
// VideoController carries it; nothing reads it.
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.TYPE)
public @interface AdsComponent {
}
