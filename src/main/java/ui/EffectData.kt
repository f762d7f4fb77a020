package ui

/** The effect last reported by the edit view model (effectEvent). */
class EffectData
