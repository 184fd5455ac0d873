/*
 * Implemented by components that hand out a ViewModelProvider.
 */
package com.qualario.comments.frame;

public interface IViewModelProvider {
    ViewModelProvider getViewModelProvider();
}
