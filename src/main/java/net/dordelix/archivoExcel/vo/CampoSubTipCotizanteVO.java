/*
 * Validates the contributor-subtype column of an employee row. After the base checks, it asks
 * ValidadorActivosService for the SUBTIPO_COTIZANTE values allowed for the row's payer type and
 * contributor type at a given date. It records SUB_TIPO_COTIZANTE_2 when the value is not among
 * them.
 */
package net.dordelix.archivoExcel.vo;

import com.jtccia.util.NumerosUtils;

import java.util.Date;
import java.util.List;

import net.dordelix.ic.entities.ValorCampo;
import net.dordelix.ic.services.ValidadorActivosService;
import net.dordelix.ic.services.ValidadorActivosServiceImpl;
import net.dordelix.interssi.commons.constant.TiposDato;
import net.dordelix.validaciones.general.CodigoError;

public class CampoSubTipCotizanteVO extends CampoCargueEmpleadosVO {

    private ValidadorActivosService service;

    public CampoSubTipCotizanteVO() {
        this.LONGITUD = 2;
        this.TIPO_DATO = TiposDato.NUMERICO;
        this.esDecimal = false;
        this.nombre = "Subtipo de Cotizante";
        this.id = "SUCOT";
        // The service comes from the shared getInstance and is kept for every row this instance
        // validates.
        service = ValidadorActivosServiceImpl.getInstance();
        obligatorio = true;
    }

    @Override
    public void validar(Object... obj) throws Exception {

        super.validar(obj);
        // obj[0] is the payer type, obj[1] the contributor type and obj[2] the lookup date. The
        // lookup runs even when the base checks recorded errors.
        validarSubTipoCotizante((String) obj[0], (String) obj[1], (Date) obj[2], (String) obj[3], (String) obj[4]);

    }
    
    
    private void validarSubTipoCotizante(String tipoAportante, String tipoCotizante, Date fecha, String tipoIde, String numIde) throws Exception {
        String[] campos = {"TIPO_APORTANTE", "TIPO_COTIZANTE"};
        String[] valores = {tipoAportante, NumerosUtils.zeroBased(tipoCotizante)};

        List<ValorCampo> resultado = service.obtenerValoresPosibles(campos, valores, "SUBTIPO_COTIZANTE", fecha);

        // An empty result leaves found false and so adds the error. The stored value goes through
        // the same NumerosUtils.zeroBased call as the contributor type before equals.
        boolean found = false;
        for (ValorCampo valorcamp : resultado) {
            if (valorcamp.getValor().equals(NumerosUtils.zeroBased(valor))) {
                found = true;
                break;
            }
        }
        if (!found) {
            anadirError(CodigoError.SUB_TIPO_COTIZANTE_2);
        }
    }
}
