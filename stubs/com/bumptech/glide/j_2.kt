// Stand-in for Glide's RegistryFactory.createAndInitRegistry under its minified name: the real one
// is package-private, so this same-package object hands on to it (no annotation module).
package com.bumptech.glide

import com.bumptech.glide.module.GlideModule

object j_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(glide: Glide, modules: List<*>): Registry =
        RegistryFactory.createAndInitRegistry(glide, modules as List<GlideModule>, null)
}
