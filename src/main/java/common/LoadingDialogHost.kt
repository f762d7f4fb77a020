package common

// The host a loading dialog is shown over: its context.
typealias LoadingDialogHost = android.content.Context
