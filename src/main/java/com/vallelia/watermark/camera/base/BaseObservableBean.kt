package com.vallelia.watermark.camera.base

import androidx.databinding.BaseObservable

/**
 * Base of the beans the bindings observe (updateRegistration takes an Observable). BaseObservable
 * keeps its callbacks in a transient field, so Gson still stores and reads only the bean's own fields.
 */
open class BaseObservableBean : BaseObservable()
