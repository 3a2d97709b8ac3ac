/*
 * Describes the mandatory document-type column of the worked-hours records: two alphanumeric
 * characters drawn from TipoIdentificacion without NIT. Validation is only the base-class check,
 * but obj must hold at least one element because obj[0] is read.
 */
package net.dordelix.archivoExcel.vo;

import net.dordelix.interssi.commons.constant.TipoIdentificacion;
import net.dordelix.interssi.commons.constant.TiposDato;
import net.dordelix.validaciones.general.CodigoError;

public class CampoTipoIdHLVO extends CampoHorasLaboradasVO {

    public CampoTipoIdHLVO() {
        this.LONGITUD = 2;
        this.TIPO_DATO = TiposDato.ALFANUMERICO;
        // All identification types are allowed, then NIT is removed from the list
        // getPosiblesValores returns.
        this.setValores_posibles(TipoIdentificacion.values());
        this.getPosiblesValores().remove(TipoIdentificacion.NIT);
        this.esDecimal = false;
        this.nombre = "Tipo de Documento";
        obligatorio = true;
        this.id = "TDOC";
    }

    @Override
    public void validar(Object... obj) throws Exception {
        String tipoIdenCot = (String) obj[0];

        super.validar(obj);
    }

    private void validarCotizante42Ide(String tipoIdentificacionAport, String tipoIdentificacionCot) {
        if (!tipoIdentificacionAport.equals(tipoIdentificacionCot)) {
            anadirError(CodigoError.ERRORTIPO_42);
        }
    }
}
