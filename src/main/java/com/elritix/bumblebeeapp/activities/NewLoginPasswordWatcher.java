package com.elritix.bumblebeeapp.activities;

/**
 * Re-checks the login button after each edit of the password field, as the account field's watcher does.
 */
class NewLoginPasswordWatcher extends NewLoginAccountWatcher {
    NewLoginPasswordWatcher(NewLoginActivity$$ViewBinder binder, NewLoginActivity activity) {
        super(binder, activity);
    }
}
