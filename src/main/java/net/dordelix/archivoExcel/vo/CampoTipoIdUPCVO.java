/*
 * Describes the identification type of the UPC holder: any TipoIdentificacion, NIT included,
 * checked by the base validation.
 */
package net.dordelix.archivoExcel.vo;

import net.dordelix.interssi.commons.constant.TipoIdentificacion;
import net.dordelix.interssi.commons.constant.TiposDato;

public class CampoTipoIdUPCVO extends CampoCargueEmpleadosVO {

    public CampoTipoIdUPCVO() {
        this.LONGITUD = 2;
        this.TIPO_DATO = TiposDato.ALFANUMERICO;
        this.esDecimal = false;
        this.nombre = "Tipo de identificación del cotizante titular UPC";
        this.id = "TIDUPC";
        this.setValores_posibles(TipoIdentificacion.values());
    }

    @Override
    public void validar(Object... obj) throws Exception {

        // obj[0] is the row's contributor type and must not be null, since equals is called on it.
        String tipoCot = (String) obj[0];
        // Set on every row, so the field is mandatory only for type-40 rows.
        obligatorio = tipoCot.equals("40");
        super.validar(obj);
    }

}
