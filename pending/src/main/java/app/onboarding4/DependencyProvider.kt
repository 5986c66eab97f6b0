/*
 * Acts as a factory chosen by id: each invoke casts source to the type that id expects and builds
 * one object. The result is returned as Any, so the caller must cast it. Id 0 reads the onboarding
 * screen data from a puppy fragment's arguments. Every other id builds and configures a database
 * open helper from a DatabaseConfig.
 */
package app.onboarding4

import android.database.sqlite.SQLiteOpenHelper
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.database.DatabaseConfig
import com.weldalio.android.presentation.view.fragments.onboardinge.PuppyParentOnBoardingEFragment
import java.io.File

class DependencyProvider(
    val id: Int,
    val source: Any
) : () -> Any {

    override fun invoke(): Any {
        // A source that doesn't match the id fails at its cast with a ClassCastException.
        return when (id) {
            0 -> {
                val fragment: Fragment = source as PuppyParentOnBoardingEFragment
                // requireArguments throws if the fragment has no arguments bundle, and the cast
                // below throws if the key is absent or holds another type.
                val parcelable = fragment.requireArguments().getParcelable<Parcelable>("OnboardingEScreenData")
                parcelable as OnboardingEScreenData
            }
            else -> {
                val sqlConfig = source as DatabaseConfig
                val name = sqlConfig.name
                val helper: SQLiteOpenHelper
                // The no-backup directory is used only when a name is set; a null name goes to the
                // else branch, which passes the name through unchanged.
                if (name != null && sqlConfig.useNoBackupDirectory) {
                    val noBackupFilesDir = sqlConfig.context.noBackupFilesDir
                    val file = File(noBackupFilesDir, name)
                    // Each helper gets its own new ReferenceHolder, so no two helpers built here
                    // share one.
                    helper = DatabaseConfig.OpenHelper(
                        sqlConfig.context,
                        file.absolutePath,
                        DatabaseConfig.ReferenceHolder(),
                        sqlConfig.callback,
                        sqlConfig.allowDataLossOnRecovery
                    )
                } else {
                    helper = DatabaseConfig.OpenHelper(
                        sqlConfig.context,
                        sqlConfig.name,
                        DatabaseConfig.ReferenceHolder(),
                        sqlConfig.callback,
                        sqlConfig.allowDataLossOnRecovery
                    )
                }
                // Applied to the helper from either branch before it is returned.
                helper.setWriteAheadLoggingEnabled(sqlConfig.writeAheadLoggingEnabled)
                helper
            }
        }
    }
}
