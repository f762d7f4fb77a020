/*
 * Holds one intro entry: an Int image value, a title and body.
 */
package app.intro

data class IntroModel(val image:Int, val title: String, val body : String)
