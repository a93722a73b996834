package app.ads

/** The ad module the app loads by reflection (AdsGooglePlay, or AdsMock in tests). */
interface AdsService
