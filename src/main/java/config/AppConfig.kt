package config

// The app settings object under the crop screen's import.
typealias AppConfig = appconfig.AppConfig
