/*
 * Describes the second-name column as alphanumeric text of up to 30 characters. It leaves
 * obligatorio at its base-class default and adds no checks beyond the base validation.
 */
package net.dordelix.archivoExcel.vo;

import net.dordelix.interssi.commons.constant.TiposDato;

public class CampoSegNomVO extends CampoCargueEmpleadosVO {

    public CampoSegNomVO() {
        this.LONGITUD = 30;
        this.TIPO_DATO = TiposDato.ALFANUMERICO;
        this.esDecimal = false;
        this.nombre = "Segundo Nombre";
        this.id = "SENOM";       
    }

    @Override
    public void validar(Object... obj) throws Exception {
        super.validar(obj);
    }
}
