// Stands in for OkHttp's HTTP/2 error codes (see Http2Connection).
package net.lorralin;

public enum ErrorCode { PROTOCOL_ERROR, REFUSED_STREAM, CANCEL }
