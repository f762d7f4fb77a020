// Stands in for Koin's logger Level under its minified name (see injection.KoinParts).
package logging

enum class LogLevel { DEBUG, INFO, WARNING, ERROR, NONE }
