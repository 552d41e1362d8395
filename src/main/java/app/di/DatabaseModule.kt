/*
 * Creates the app's single Room database and hands out its DAOs and the token entity mapper
 * through the Hilt singleton component. Each DAO comes from the one AppDatabase built in
 * provideDatabase, so all callers read and write the same stored data.
 */
package app.di

import android.content.Context
import androidx.room.Room
import com.fenrelia.app.telvitra.data.local.AppDatabase
import com.fenrelia.app.telvitra.data.local.AuthTokenDao
import com.fenrelia.app.telvitra.data.local.CompanyDao
import com.fenrelia.app.telvitra.data.local.ProjectDao
import com.fenrelia.app.telvitra.data.local.model.AuthTokenEntityMapper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): AppDatabase {
        // Room keeps this database under the name "app_db". fallbackToDestructiveMigration makes
        // Room drop and recreate the tables when the schema version changes without a matching
        // migration, so stored tokens, companies and projects are lost instead of the open
        // failing.
        return Room.databaseBuilder(
            context, AppDatabase::class.java,
            "app_db"
        ).fallbackToDestructiveMigration().build()
    }

    @Provides
    @Singleton
    fun provideAuthTokenDao(db: AppDatabase): AuthTokenDao {
        return db.getAuthTokenDao()
    }

    @Provides
    @Singleton
    fun provideAuthTokenEntityMapper(): AuthTokenEntityMapper {
        return AuthTokenEntityMapper()
    }

    @Provides
    @Singleton
    fun provideCompanyDao(db: AppDatabase): CompanyDao {
        return db.getCompanyDao()
    }

    @Provides
    @Singleton
    fun provideProjectDao(db: AppDatabase) : ProjectDao {
        return db.getProjectDao()
    }
}
