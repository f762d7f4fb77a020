// Stands in for a minified library class that CameraSuspendAction case 1 takes as its receiver (only the type is used).
package l3

class a_2
