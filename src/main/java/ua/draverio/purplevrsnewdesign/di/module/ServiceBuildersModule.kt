/*
 * Registers five Android services with dagger.android. Each abstract method makes Dagger generate
 * a subcomponent and an injector for the service type it returns. A service's fields are filled
 * only when the service requests injection itself, and this module must be included in the
 * application component for those injectors to exist.
 */
package ua.draverio.purplevrsnewdesign.di.module

import dagger.Module
import dagger.android.ContributesAndroidInjector

import ua.draverio.purplevrsnewdesign.notification.PushNotificationService
import ua.draverio.purplevrsnewdesign.services.callHistoryUpdater.CallHistoryUpdaterService
import ua.draverio.purplevrsnewdesign.services.contactsUpdater.ContactsUpdaterService
import ua.draverio.purplevrsnewdesign.services.purpleMailUpdater.PurpleMailUpdaterService
import ua.draverio.purplevrsnewdesign.services.userUpdaterService.SyncUserService

@Module
abstract class ServiceBuildersModule {

    @ContributesAndroidInjector
    internal abstract fun bindCallHistoryUpdaterService(): CallHistoryUpdaterService

    @ContributesAndroidInjector
    internal abstract fun bindContactsUpdaterService(): ContactsUpdaterService

    @ContributesAndroidInjector
    internal abstract fun bindPurpleMailUpdaterService(): PurpleMailUpdaterService

    @ContributesAndroidInjector
    internal abstract fun bindPushNotificationService(): PushNotificationService

    @ContributesAndroidInjector
    internal abstract fun bindSyncUserService(): SyncUserService
}
