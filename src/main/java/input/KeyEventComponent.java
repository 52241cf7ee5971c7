package input;

import androidx.core.view.KeyEventDispatcher;

/** androidx.core.view.KeyEventDispatcher.Component. */
public interface KeyEventComponent extends KeyEventDispatcher.Component {
}
