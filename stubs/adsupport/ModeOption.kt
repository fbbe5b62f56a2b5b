// Stand-in for an ad SDK option value (an int mode).
package adsupport

class ModeOption(val mode: Int)
