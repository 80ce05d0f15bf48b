/*
 * Supplies Repository objects for dependency injection by taking an App from the stored provider
 * and handing it to the Repository constructor.
 */
package com.renbetix.ludotimeapp.repository;

import com.renbetix.ludotimeapp.App;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Repository_Factory implements Factory<Repository> {
  private final Provider<App> appProvider;

  public Repository_Factory(Provider<App> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public Repository get() {
    // The factory keeps no instance of its own, so every get() asks appProvider again and builds a
    // new Repository.
    return newInstance(appProvider.get());
  }

  public static Repository_Factory create(Provider<App> appProvider) {
    return new Repository_Factory(appProvider);
  }

  public static Repository newInstance(App app) {
    return new Repository(app);
  }
}
