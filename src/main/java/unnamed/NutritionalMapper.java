/*
 * Converts nutrition records field by field between the persistence type and the data type, in
 * both directions. The list methods presize an ArrayList and map each element through the
 * single-item method, so order is kept, and a null list throws NullPointerException at size().
 * Every numeric field is copied straight across. Only the allergen list changes form, parsed from
 * and joined into the stored value by IntegerListUtils. A field added to one direction must be
 * added to the other as well, or it is lost on a round trip.
 */
package unnamed;

import com.ralnotra.android.data.NutritionalData;
import com.ralnotra.android.domain.persistence.PersistNutritional;

import java.util.ArrayList;
import java.util.List;

public class NutritionalMapper {

    public static ArrayList<NutritionalData> toDataList(List<PersistNutritional> data){

        // Presized to the input length, so adding every element never resizes the backing array.
        ArrayList<NutritionalData> nutritionalDataList = new ArrayList<NutritionalData>(data.size());

        for( PersistNutritional nutritionalEntityDB : data )
            nutritionalDataList.add(toData(nutritionalEntityDB));

        return nutritionalDataList;
    }

    /**
     * There is no null check: a null entity, or a null element in the list, throws
     * NullPointerException at the first getter.
     */
    public static NutritionalData toData(PersistNutritional entity){

        NutritionalData nutritionalData = new NutritionalData();

        nutritionalData.setPid(entity.getPid());
        nutritionalData.setPesoTotalProd(entity.getPesoTotalProd());
        nutritionalData.setCaloriasKcal(entity.getCaloriasKcal());
        nutritionalData.setCaloriasPorc(entity.getCaloriasPorc());
        nutritionalData.setCaloriasKj(entity.getCaloriasKj());
        nutritionalData.setCaloriasKjporc(entity.getCaloriasKjporc());
        nutritionalData.setProteinasKcal(entity.getProteinasKcal());
        nutritionalData.setProteinasPorc(entity.getProteinasPorc());
        nutritionalData.setCarbohidKcal(entity.getCarbohidKcal());
        nutritionalData.setCarbohidPorc(entity.getCarbohidPorc());
        nutritionalData.setGrasasKcal(entity.getGrasasKcal());
        nutritionalData.setGrasasPorc(entity.getGrasasPorc());
        nutritionalData.setGrasasSatKcal(entity.getGrasasSatKcal());
        nutritionalData.setGrasasSatPorc(entity.getGrasasSatPorc());
        nutritionalData.setSalKcal(entity.getSalKcal());
        nutritionalData.setSalPorc(entity.getSalPorc());
        nutritionalData.setAzucarKcal(entity.getAzucarKcal());
        nutritionalData.setAzucarPorc(entity.getAzucarPorc());
        nutritionalData.setFibraKcal(entity.getFibraKcal());
        nutritionalData.setFibraPorc(entity.getFibraPorc());
        // NutritionalData holds the allergens as an integer list and the entity holds them in
        // stored form; the two IntegerListUtils calls must stay inverse to each other so a list
        // survives a save and load.
        nutritionalData.setAllergens(IntegerListUtils.parseIntList(entity.getAllergens()));

        return nutritionalData;
    }

    public static List<PersistNutritional> toPersistList(List<NutritionalData> data){

        List<PersistNutritional> nutritionalEntityDB = new ArrayList<PersistNutritional>(data.size());

        for( NutritionalData nutritionalData : data )
            nutritionalEntityDB.add(toPersist(nutritionalData));

        return nutritionalEntityDB;
    }

    public static PersistNutritional toPersist(NutritionalData data){

        PersistNutritional entity = new PersistNutritional();

        entity.setPid(data.getPid());
        entity.setPesoTotalProd(data.getPesoTotalProd());
        entity.setCaloriasKcal(data.getCaloriasKcal());
        entity.setCaloriasPorc(data.getCaloriasPorc());
        entity.setCaloriasKj(data.getCaloriasKj());
        entity.setCaloriasKjporc(data.getCaloriasKjporc());
        entity.setProteinasKcal(data.getProteinasKcal());
        entity.setProteinasPorc(data.getProteinasPorc());
        entity.setCarbohidKcal(data.getCarbohidKcal());
        entity.setCarbohidPorc(data.getCarbohidPorc());
        entity.setGrasasKcal(data.getGrasasKcal());
        entity.setGrasasPorc(data.getGrasasPorc());
        entity.setGrasasSatKcal(data.getGrasasSatKcal());
        entity.setGrasasSatPorc(data.getGrasasSatPorc());
        entity.setSalKcal(data.getSalKcal());
        entity.setSalPorc(data.getSalPorc());
        entity.setAzucarKcal(data.getAzucarKcal());
        entity.setAzucarPorc(data.getAzucarPorc());
        entity.setFibraKcal(data.getFibraKcal());
        entity.setFibraPorc(data.getFibraPorc());
        // Mirror of the allergen conversion in toData.
        entity.setAllergens(IntegerListUtils.joinIntList(data.getAllergens()));

        return entity;
    }
}
