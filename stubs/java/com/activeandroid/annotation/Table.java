// Stand-in for ActiveAndroid's @Table (com.activeandroid.annotation.Table), a library that no
// Maven registry serves: names the table of a Model class. Without it the class name is used.
package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Table {

    String name();
}
