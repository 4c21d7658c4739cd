// Stand-in for the Beam MVP library's @RequiresPresenter: names the presenter class that
// BeamBaseActivity / BeamFragment create for the annotated screen.
package com.jude.beam.bijection;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RequiresPresenter {
    Class<?> value();
}
