package functional

/** A two-argument function (a suspend block's (receiver, continuation) entry) that Java classes implement. */
interface Action2 : (Any?, Any?) -> Any?
