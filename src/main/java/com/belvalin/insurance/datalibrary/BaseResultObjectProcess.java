/*
 * A Func1 that passes each ResultObject on unchanged, typed as Object, for use as a pass-through
 * map step in an Observable chain.
 */
package com.belvalin.insurance.datalibrary;

import com.belvalin.insurance.datalibrary.result.ResultObject;

import rx.functions.Func1;

public class BaseResultObjectProcess<T> implements Func1<ResultObject<T>, Object> {

    @Override
    public Object call(ResultObject<T> resultObject) {
            return resultObject;

    }
}
