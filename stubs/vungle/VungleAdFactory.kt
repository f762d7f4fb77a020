// Stands in for the Vungle mediation adapter's ad factory (not served).
package vungle

class VungleAdFactory
