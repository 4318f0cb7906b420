package app.rating

import android.content.Context
import app.datastore.SnaptikDataStore

/** The rating dialog's preferences, as the DI builds them (`re.AppPrefs` in the dialog): the store they live in. */
class RatingPrefs(val context: Context, val dataStore: SnaptikDataStore)
