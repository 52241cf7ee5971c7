package app.base;

import androidx.core.app.ActivityCompat;

/** ActivityCompat.RequestPermissionsRequestCodeValidator. */
public interface RequestCodeValidator extends ActivityCompat.RequestPermissionsRequestCodeValidator {
}
