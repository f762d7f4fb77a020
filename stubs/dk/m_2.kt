// Stands in for a minified kotlin-reflect element with one getter.
package dk

interface m_2 { fun d(): Any? }
