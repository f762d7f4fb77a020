package app.model

// The same response model as response.TableResponse.
typealias DataResponse = response.TableResponse
