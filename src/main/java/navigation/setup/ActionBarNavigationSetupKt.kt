package navigation.setup

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

/**
 * Sets up Action Bar for use with a [NavController] and a configuration.
 *
 * @param navController The [NavController] to set up the action bar with.
 * @param configuration Additional configurations to apply to the action bar.
 */
fun AppCompatActivity.setupActionBarWithNavController(
    navController: NavController,
    configuration: AppBarConfiguration
) {
    // Only forwards to NavigationUI, passing this activity as the host of the action bar.
    NavigationUI.setupActionBarWithNavController(
        this,
        navController,
        configuration
    )
}
