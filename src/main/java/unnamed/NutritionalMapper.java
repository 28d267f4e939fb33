package unnamed;

import com.ralnotra.android.data.NutritionalData;
import com.ralnotra.android.domain.persistence.PersistNutritional;

import java.util.ArrayList;
import java.util.List;

/**
 * Static conversions between stored nutrition rows and the NutritionalData model. Nothing is
 * cached, so each call builds new objects.
 */
public class NutritionalMapper {

    /**
     * Builds one NutritionalData per stored row, in input order. An empty list gives an empty
     * list, and a null list throws NullPointerException from size().
     */
    public static ArrayList<NutritionalData> toDataList(List<PersistNutritional> data){

        // Sized to the input length, so the loop never has to grow the backing array.
        ArrayList<NutritionalData> nutritionalDataList = new ArrayList<NutritionalData>(data.size());

        for( PersistNutritional nutritionalEntityDB : data )
            nutritionalDataList.add(toData(nutritionalEntityDB));

        return nutritionalDataList;
    }

    /**
     * Always returns a new NutritionalData. A null entity throws on the first getter, since there
     * is no null check here.
     */
    public static NutritionalData toData(PersistNutritional entity){

        NutritionalData nutritionalData = new NutritionalData();

        nutritionalData.a(entity.getPid());
        nutritionalData.a(entity.getPesoTotalProd());
        nutritionalData.b(entity.getCaloriasKcal());
        nutritionalData.c(entity.getCaloriasPorc());
        nutritionalData.d(entity.getCaloriasKj());
        nutritionalData.e(entity.getCaloriasKjporc());
        nutritionalData.f(entity.getProteinasKcal());
        nutritionalData.g(entity.getProteinasPorc());
        nutritionalData.h(entity.getCarbohidKcal());
        nutritionalData.i(entity.getCarbohidPorc());
        nutritionalData.j(entity.getGrasasKcal());
        nutritionalData.k(entity.getGrasasPorc());
        nutritionalData.l(entity.getGrasasSatKcal());
        nutritionalData.m(entity.getGrasasSatPorc());
        nutritionalData.n(entity.getSalKcal());
        nutritionalData.o(entity.getSalPorc());
        nutritionalData.p(entity.getAzucarKcal());
        nutritionalData.q(entity.getAzucarPorc());
        nutritionalData.r(entity.getFibraKcal());
        nutritionalData.s(entity.getFibraPorc());
        // Allergens are stored as one joined string. parseIntList turns that string back into
        // integers, the reverse of the joinIntList call in toPersist.
        nutritionalData.a(IntegerListUtils.parseIntList(entity.getAllergens()));

        return nutritionalData;
    }

    /**
     * The reverse of toDataList: one stored row per model, in input order. A null list throws on
     * size().
     */
    public static List<PersistNutritional> toPersistList(List<NutritionalData> data){

        List<PersistNutritional> nutritionalEntityDB = new ArrayList<PersistNutritional>(data.size());

        for( NutritionalData nutritionalData : data )
            nutritionalEntityDB.add(toPersist(nutritionalData));

        return nutritionalEntityDB;
    }

    /**
     * Always creates a new PersistNutritional. Nothing is read back from storage here.
     */
    public static PersistNutritional toPersist(NutritionalData data){

        PersistNutritional entity = new PersistNutritional();

        entity.setPid(data.a());
        entity.setPesoTotalProd(data.b());
        entity.setCaloriasKcal(data.c());
        entity.setCaloriasPorc(data.d());
        entity.setCaloriasKj(data.e());
        entity.setCaloriasKjporc(data.f());
        entity.setProteinasKcal(data.g());
        entity.setProteinasPorc(data.h());
        entity.setCarbohidKcal(data.i());
        entity.setCarbohidPorc(data.j());
        entity.setGrasasKcal(data.k());
        entity.setGrasasPorc(data.l());
        entity.setGrasasSatKcal(data.m());
        entity.setGrasasSatPorc(data.n());
        entity.setSalKcal(data.o());
        entity.setSalPorc(data.p());
        entity.setAzucarKcal(data.q());
        entity.setAzucarPorc(data.r());
        entity.setFibraKcal(data.s());
        entity.setFibraPorc(data.t());
        entity.setAllergens(IntegerListUtils.joinIntList(data.u()));

        return entity;
    }
}
