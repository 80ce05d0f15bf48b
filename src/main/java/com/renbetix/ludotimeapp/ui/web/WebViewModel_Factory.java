/*
 * Creates WebViewModel objects for injection by pulling a Repository from the stored provider on
 * each get() and passing it to the WebViewModel constructor.
 */
package com.renbetix.ludotimeapp.ui.web;

import com.renbetix.ludotimeapp.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewModel_Factory implements Factory<WebViewModel> {
  private final Provider<Repository> repositoryProvider;

  public WebViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WebViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static WebViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new WebViewModel_Factory(repositoryProvider);
  }

  /**
   * Callers that already hold a Repository can use this static path to build a WebViewModel
   * without going through a provider.
   */
  public static WebViewModel newInstance(Repository repository) {
    return new WebViewModel(repository);
  }
}
