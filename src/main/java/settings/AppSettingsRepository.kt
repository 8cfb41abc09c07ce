package settings

/**
 * The app's settings, which the preach detail screens are built with. The share of the home
 * (`p7.AppSettingsRepository.share`) is the fuller form of this class; these screens call nothing on it.
 */
class AppSettingsRepository
