/*
 * Registers the app's Glide module with default settings, so Glide's annotation processor
 * generates the app's API.
 */
package com.torranix.wastelogicsprinterapp.glide

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class GlideAppModule : AppGlideModule() {
  // do nothing
}
