package app.splash

/** The splash's app-open ad listener is SplashInitListener (load: show it; fail: next screen). */
typealias ResumeAdListener = SplashInitListener
