package v4;

import app.model.SubCategoryItemResponse;

/** A sub-category picked for a page of business-category posts (the image page logs it). */
public interface SubcategoryItemClicked {
    void onSubcategoryItemClicked(int subCategoryId, SubCategoryItemResponse currentBusinessCategory);
}
