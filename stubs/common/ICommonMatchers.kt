// Stands in for Crashlytics' CurrentTimeProvider (firebase-crashlytics, not served).
package common

interface ICommonMatchers
