// Stands in for a minified library class that CameraSuspendAction case 3 passes through (only the type is used).
package ke

class k
