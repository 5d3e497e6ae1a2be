/*
 * Lets Glide's annotation processor find the app's module and generate GlideApp.
 */
package com.vallelia.watermark.camera.util

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class MyGlideModule : AppGlideModule()
