package unnamed;

import com.ralnotra.android.data.NutritionalData;

import java.util.ArrayList;

public class NutritionalConverter
{
    /**
     * Unlike the menu and order converters, this method has no null check: a null response, inner
     * response or item list throws, while an empty item list returns an empty list.
     */
    public static ArrayList<NutritionalData> toNutritionals(CartResponse response)
    {
        // Instantiate data collection
        ArrayList<NutritionalData> data = new ArrayList<>(response.getResponse().getItems().size());

        // Create each data nutritional
        for (NutritionalEntry nutritionalEntry : response.getResponse().getItems())
        {
            // Create data nutritional
            NutritionalData nutritionalData = new NutritionalData();

            // Assing properties
            nutritionalData.setPid(nutritionalEntry.getPid());
            nutritionalData.setPesoTotalProd(nutritionalEntry.getPesoTotalProd());
            nutritionalData.setCaloriasKcal(nutritionalEntry.getCaloriasKcal());
            nutritionalData.setCaloriasPorc(nutritionalEntry.getCaloriasPorc());
            nutritionalData.setCaloriasKj(nutritionalEntry.getCaloriasKj());
            nutritionalData.setCaloriasKjporc(nutritionalEntry.getCaloriasKjporc());
            nutritionalData.setProteinasKcal(nutritionalEntry.getProteinasKcal());
            nutritionalData.setProteinasPorc(nutritionalEntry.getProteinasPorc());
            nutritionalData.setCarbohidKcal(nutritionalEntry.getCarbohidKcal());
            nutritionalData.setCarbohidPorc(nutritionalEntry.getCarbohidPorc());
            nutritionalData.setGrasasKcal(nutritionalEntry.getGrasasKcal());
            nutritionalData.setGrasasPorc(nutritionalEntry.getGrasasPorc());
            nutritionalData.setGrasasSatKcal(nutritionalEntry.getGrasasSatKcal());
            nutritionalData.setGrasasSatPorc(nutritionalEntry.getGrasasSatPorc());
            nutritionalData.setSalKcal(nutritionalEntry.getSalKcal());
            nutritionalData.setSalPorc(nutritionalEntry.getSalPorc());
            nutritionalData.setAzucarKcal(nutritionalEntry.getAzucarKcal());
            nutritionalData.setAzucarPorc(nutritionalEntry.getAzucarPorc());
            nutritionalData.setFibraKcal(nutritionalEntry.getFibraKcal());
            nutritionalData.setFibraPorc(nutritionalEntry.getFibraPorc());
            // Each item's allergens are parsed on their own, giving each NutritionalData its own
            // integer list.
            nutritionalData.setAllergens(IntegerListUtils.parseIntList(nutritionalEntry.getAllergens()));

            // Add to data collection
            data.add(nutritionalData);
        }

        return data;
    }
}
