package app.mediation

/** Turns Yandex errors into AdMob errors for a mediation adapter. */
class ErrorConverter
