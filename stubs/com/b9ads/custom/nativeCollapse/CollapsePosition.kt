// Stand-in for the ad SDK's (com.b9ads) corner where the collapsible native ad's close button sits.
package com.b9ads.custom.nativeCollapse

enum class CollapsePosition { TOP_LEFT, TOP_RIGHT }
