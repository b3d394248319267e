/*
 * Marks a filter class with its URL path segment and its link placeholder text; runtime retention
 * lets BaseFilter read both through reflection.
 */
package app.filter;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface FilterModel {
  String value() default "";

  String placeHolder() default "立即查看 >";
}
