package config

// Whether the app shows ads.
const val showAds = true
